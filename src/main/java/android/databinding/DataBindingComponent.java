package android.databinding;

/** Written by hand in place of the (empty, no @BindingAdapter instances) interface the data-binding compiler generates. */
public interface DataBindingComponent {
}
