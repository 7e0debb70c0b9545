package android.databinding;

/**
 * The app's data-binding component interface, in the form the data-binding compiler generates it;
 * the app declares no binding adapters, so it has no methods.
 */
public interface DataBindingComponent {
}
