/*
 * Stand-in for the class that the data binding compiler generates into each app (it is not part of
 * the databinding runtime library, and this build runs no annotation processor for it). The app's
 * layouts declare no binding adapters that need component instances, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
