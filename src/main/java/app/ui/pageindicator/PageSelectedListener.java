package app.ui.pageindicator;

/**
 * Receives the index of the page that became selected, before the dots are redrawn.
 */
public interface PageSelectedListener {
    /**
     * @param position Posição da página
     */
    public void onPageSelected(int position);
}
