package androidx.databinding;

/**
 * The app's binding component type, which the data-binding build step normally writes. No layout
 * of the app uses binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
