/*
 * Subclass of b0 fixed to UsefulLinksViewModelFactory, passed in by the fragment's constructor.
 */
package app.ui.usefullinks;

import i.a.a.b0;

public final class ViewModelFactoryToken extends b0<UsefulLinksViewModelFactory> {
}
