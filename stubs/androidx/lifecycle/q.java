/*
 * AndroidX MutableLiveData under the obfuscated name the code uses; a(value) and a(owner, observer)
 * come from the MutableLiveData shadow.
 */
package androidx.lifecycle;

public class q<T> extends MutableLiveData<T> {
}
