/* Stand-in for the data binding runtime: the component handed to binding classes (no adapters here). */
package androidx.databinding;

public interface DataBindingComponent {
}
