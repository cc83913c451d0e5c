package app.view.dialog;

/**
 * The route dialog of a place (dialog_map_action): navigate with Waze or Google Maps.
 */
public final class MapActionDialog extends ViewDialog {
}
