package unnamed;

import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Patterns whose matches in a text become colored, clickable links.
 */
public final class LinkRegistry {
    public final List<Link> links = new ArrayList<>();

    public interface SpanClickListener {
        void onLinkClicked(String url);
    }

    public final class Link {
        public final Pattern pattern;
        public final LinkColor color;
        public final SpanClickListener listener;

        public Link(Pattern pattern, LinkColor color, SpanClickListener listener) {
            this.pattern = pattern;
            this.color = color;
            this.listener = listener;
        }
    }

    /**
     * Span over one match; a tap hands the matched text to the link's listener.
     */
    public final class LinkSpan extends ClickableSpan {
        public final Link link;

        public LinkSpan(Link link) {
            this.link = link;
        }

        @Override
        public void onClick(View widget) {
            CharSequence text = ((TextView) widget).getText();
            String url = null;
            if (text instanceof Spanned) {
                Spanned spanned = (Spanned) text;
                url = spanned.subSequence(spanned.getSpanStart(this), spanned.getSpanEnd(this)).toString();
            }
            this.link.listener.onLinkClicked(url);
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            super.updateDrawState(paint);
            paint.setColor(this.link.color.color);
        }
    }
}
