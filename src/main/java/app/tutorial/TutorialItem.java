/*
 * Immutable value for one tutorial page, made of a title, body text and an icon resource id.
 * Equality is by value, so two items with the same three fields compare equal.
 */
package app.tutorial;

import java.util.Objects;

public final class TutorialItem {

    public final String title;
    public final String text;
    public final int icon;

    public TutorialItem(String title, String text, int icon) {
        this.title = title;
        this.text = text;
        this.icon = icon;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)return true;
        if (!(other instanceof TutorialItem)) return false;

        // Objects.equals counts two null titles or two null texts as equal.
        if (!Objects.equals(title, ((TutorialItem)other).title)) return false;
        if (!Objects.equals(text, ((TutorialItem)other).text)) return false;
        if (this.icon != ((TutorialItem)other).icon) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Polynomial hash over the three fields, giving 31²·h(title) + 31·h(text) + icon. For
        // example, h(title)=1, h(text)=2 and icon=3 give 961 + 62 + 3 = 1026.
        hash = hash * 31 + title.hashCode();
        hash = hash * 31 + text.hashCode();
        hash = hash * 31 + icon;
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder res = new StringBuilder();
        // The output reads like Tutorial(title=..., text=..., icon=...), with the icon shown as
        // its integer id.
        res.append("Tutorial").append('(');

        res.append("title=").append(this.title);
        res.append(", ");
        res.append("text=").append(this.text);
        res.append(", ");
        res.append("icon=").append(this.icon);

        res.append(')');
        return res.toString();
    }
}
