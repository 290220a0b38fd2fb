package androidx.databinding;

/**
 * Normally generated into the app by the data-binding compiler (one getter per instance binding
 * adapter); the runtime's classes refer to it but do not ship it. The app has no instance adapters.
 */
public interface DataBindingComponent {
}
