// Stands in for androidx.databinding.DataBindingComponent of the androidx data binding runtime
// (the library no registry here serves). This app declares no binding adapters, so it is empty.
package androidx.databinding;

/**
 * Holds an app's binding adapters; the bindings here are handed null.
 */
public interface DataBindingComponent {
}
