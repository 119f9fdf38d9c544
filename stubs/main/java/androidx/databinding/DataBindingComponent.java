// Replacement for the data binding runtime (not served on Maven Central): the component type that binding
// constructors take. The app's bindings need no component, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
