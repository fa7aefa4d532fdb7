package androidx.databinding;

/**
 * The component the data-binding compiler generates for an app: it hands instance binding adapters to the
 * binding classes. This app's adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
