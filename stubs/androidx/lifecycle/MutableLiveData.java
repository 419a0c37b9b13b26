/*
 * Shadow of AndroidX lifecycle's MutableLiveData adding the obfuscated members the code calls:
 * a(value) sets the value on the main thread and posts it from any other (the code calls it from
 * RxJava's io threads too), a(owner, observer) observe. The rest is the real class.
 */
package androidx.lifecycle;

import androidx.arch.core.executor.ArchTaskExecutor;

public class MutableLiveData<T> extends LiveData<T> {
    public MutableLiveData(T value) {
        super(value);
    }

    public MutableLiveData() {
        super();
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    /** setValue, or postValue off the main thread */
    public void a(T value) {
        if (ArchTaskExecutor.getInstance().isMainThread()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }

    /** observe */
    public void a(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
