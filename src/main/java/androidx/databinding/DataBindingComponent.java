package androidx.databinding;

/**
 * Written by the data-binding compiler into each app, so the app supplies it: the app declares no
 * binding adapters that need an instance, so it has no members.
 */
public interface DataBindingComponent {
}
