/*
 * The binding component that data binding's generated code passes around. The app declares no
 * binding adapters that need an instance, so it has no members; written by hand since no Android
 * build plugin generates it here.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
