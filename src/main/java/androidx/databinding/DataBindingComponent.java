package androidx.databinding;

/**
 * The binding-adapter component that the data-binding compiler writes per app; this app declares no
 * instance binding adapters, so it stays empty (DataBindingUtil's signatures name it).
 */
public interface DataBindingComponent {
}
