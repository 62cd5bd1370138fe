// Stand-in for the data-binding runtime (android.databinding:library), not served by any registry: the component type passed through binding constructors; the app defines no instance binding adapters, so it is empty.
package android.databinding;

public interface DataBindingComponent {
}
