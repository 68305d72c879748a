/*
 * Gathers thin static wrappers over newer Android APIs for fonts, text shaping, content info and
 * window insets, so callers reach each platform call through one method. The methods keep no state
 * and each forwards its arguments straight on. shapeSpace and getGlyphFont pair up: the first
 * shapes a single space with a paint, and the second reads the font of the first glyph in a shaped
 * result.
 */
package app.ui.listeners;

import android.content.ClipData;
import android.graphics.Paint;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class ApiHelper {
    public static Font.Builder createFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static Font getGlyphFont(PositionedGlyphs positionedGlyphs) {
        // Index 0 is the first positioned glyph, so for a one-space run this is the font chosen
        // for that space.
        return positionedGlyphs.getFont(0);
    }

    public static PositionedGlyphs shapeSpace(Paint paint) {
        // Shapes the range start 0, count 1 of a one-character string, using the same range as
        // context, at offset 0,0 and left to right.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static RoundedCorner getFirstRoundedCorner(WindowInsets windowInsets) {
        // Index 0 is RoundedCorner.POSITION_TOP_LEFT; getSecondRoundedCorner below passes 1, which
        // is POSITION_TOP_RIGHT.
        return windowInsets.getRoundedCorner(0);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static RoundedCorner getSecondRoundedCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(1);
    }
}
