/*
 * Pairs a format value with a URL string in final fields; equality, hash code and text form all
 * use both fields, and either may be null.
 */
package app.media;

public class YtFile {
    public final a format;
    public final String url;

    public YtFile(a format, String url) {
        this.format = format;
        this.url = url;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match instead of instanceof means a subclass instance never equals a
        // YtFile.
        if (o == null || YtFile.class != o.getClass()) return false;

        YtFile ytFile = (YtFile) o;

        if (format != null ? !format.equals(ytFile.format) : ytFile.format != null)
            return false;
        return url != null ? url.equals(ytFile.url) : ytFile.url == null;

    }

    @Override
    public int hashCode() {
        // Null fields count as 0, so with both null the hash is 31*0+0 = 0.
        int result = format != null ? format.hashCode() : 0;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("YtFile{");
        sb.append("format=").append(format);
        sb.append(", url='").append(url).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
