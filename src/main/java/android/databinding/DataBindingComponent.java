package android.databinding;

/**
 * The component handed to every binding of this app. The data-binding compiler writes it with one
 * getter per class that declares instance binding adapters; this app's adapters are all static, so
 * it has no members.
 */
public interface DataBindingComponent {
}
