/*
 * Renders an animated text layer onto a Canvas, using either glyph shape paths from the
 * composition's font data or a platform Typeface, as lottieDrawable.useTextGlyphs chooses. The
 * constructor wires the text document animation and up to four optional property animations,
 * registering this layer as their listener and adding them to the base layer. On each draw, the
 * paints are refreshed from those animations or from the DocumentData, then characters are drawn
 * one at a time, translating the canvas after each by its advance plus tracking. Glyph paths are
 * built once per FontCharacter and cached.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextLayer extends BaseLayer {
    /**
     * Set only when the text properties define a fill color; otherwise draw uses
     * documentData.fillColor.
     */
    @Nullable
    public KeyframeAnimation<Integer, Integer> fillColorAnimation;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG) {
        {
            setStyle(Style.FILL);
        }
    };
    /**
     * Entries are never evicted, so each distinct glyph's ContentGroups live as long as the layer.
     */
    public final Map<FontCharacter, List<ContentGroup>> glyphCache = new HashMap();
    public final RectF glyphBounds = new RectF();
    /**
     * Scratch matrix that is reset for every path, so no matrix is allocated during drawing.
     */
    public final Matrix glyphMatrix = new Matrix();
    public final LottieDrawable lottieDrawable;
    @Nullable
    public KeyframeAnimation<Float, Float> letterSpacingAnimation;
    /**
     * Reused one-char buffer for the char[] overloads of drawText and measureText, avoiding a
     * String per character.
     */
    public final char[] singleCharHolder = new char[1];
    public final LottieComposition composition;
    @Nullable
    public KeyframeAnimation<Integer, Integer> strokeColorAnimation;
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG) {
        {
            setStyle(Style.STROKE);
        }
    };
    @Nullable
    public KeyframeAnimation<Float, Float> strokeWidthAnimation;
    /**
     * Always present; its value supplies the DocumentData read on every draw.
     */
    public final TextKeyframeAnimation textAnimation;

    public TextLayer(LottieDrawable lottieDrawable, Layer layerModel) {
        super(lottieDrawable, layerModel);
        this.lottieDrawable = lottieDrawable;
        this.composition = layerModel.getComposition();
        this.textAnimation = layerModel.getText().createAnimation();
        this.textAnimation.addUpdateListener(this);
        addAnimation(this.textAnimation);
        AnimatableTextProperties textProperties = layerModel.getTextProperties();
        // Each property is optional on its own; a missing one leaves its field null and draw falls
        // back to the DocumentData value.
        if (!(textProperties == null || textProperties.fillColor == null)) {
            this.fillColorAnimation = textProperties.fillColor.createAnimation();
            this.fillColorAnimation.addUpdateListener(this);
            addAnimation(this.fillColorAnimation);
        }
        if (!(textProperties == null || textProperties.strokeColor == null)) {
            this.strokeColorAnimation = textProperties.strokeColor.createAnimation();
            this.strokeColorAnimation.addUpdateListener(this);
            addAnimation(this.strokeColorAnimation);
        }
        if (!(textProperties == null || textProperties.strokeWidth == null)) {
            this.strokeWidthAnimation = textProperties.strokeWidth.createAnimation();
            this.strokeWidthAnimation.addUpdateListener(this);
            addAnimation(this.strokeWidthAnimation);
        }
        if (textProperties != null && textProperties.letterSpacing != null) {
            this.letterSpacingAnimation = textProperties.letterSpacing.createAnimation();
            this.letterSpacingAnimation.addUpdateListener(this);
            addAnimation(this.letterSpacingAnimation);
        }
    }

    public final void drawText(char[] c, Paint paint, Canvas canvas) {
        if (paint.getColor() != 0) {
            // Color 0 is fully transparent, and Android would draw a zero-width stroke as a
            // one-pixel hairline, so both cases are skipped.
            if (paint.getStyle() != Paint.Style.STROKE || paint.getStrokeWidth() != 0.0f) {
                canvas.drawText(c, 0, 1, 0.0f, 0.0f, paint);
            }
        }
    }

    public final void drawGlyphPaths(FontCharacter character, Matrix matrix, float parentScale, DocumentData documentData, Canvas canvas) {
        List<ContentGroup> groups = getGlyphPaths(character);
        for (int j = 0; j < groups.size(); j++) {
            Path path = ((ContentGroup) groups.get(j)).getPath();
            path.computeBounds(this.glyphBounds, false);
            // Rebuilt per path as matrix times translate times scale, so points are scaled first,
            // then shifted: baselineShift 2 at density 3 moves them up by 6 before the matrix
            // applies.
            this.glyphMatrix.set(matrix);
            this.glyphMatrix.preTranslate(0.0f, ((float) (-documentData.baselineShift)) * Utils.getDensity());
            this.glyphMatrix.preScale(parentScale, parentScale);
            path.transform(this.glyphMatrix);
            // The paint drawn second ends up on top; strokeOverFill puts the stroke over the fill.
            if (documentData.strokeOverFill) {
                drawPath(path, this.fillPaint, canvas);
                drawPath(path, this.strokePaint, canvas);
            } else {
                drawPath(path, this.strokePaint, canvas);
                drawPath(path, this.fillPaint, canvas);
            }
        }
    }

    public final void drawCharacter(char c, DocumentData documentData, Canvas canvas) {
        this.singleCharHolder[0] = c;
        if (documentData.strokeOverFill) {
            drawText(this.singleCharHolder, this.fillPaint, canvas);
            drawText(this.singleCharHolder, this.strokePaint, canvas);
            return;
        }
        drawText(this.singleCharHolder, this.strokePaint, canvas);
        drawText(this.singleCharHolder, this.fillPaint, canvas);
    }

    public final void drawPath(Path path, Paint paint, Canvas canvas) {
        if (paint.getColor() != 0) {
            if (paint.getStyle() != Paint.Style.STROKE || paint.getStrokeWidth() != 0.0f) {
                canvas.drawPath(path, paint);
            }
        }
    }

    public final void drawTextWithGlyphs(DocumentData documentData, Matrix matrix, FontInfo font, Canvas canvas) {
        // Sizes are relative to 100 units of glyph data: size 50 gives fontScale 0.5.
        float fontScale = ((float) documentData.size) / 100.0f;
        float scale = Utils.getScale(matrix);
        String text = documentData.text;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A character with no entry for this hash of char, family and style is neither drawn
            // nor advanced.
            int computeHash = FontCharacter.computeHash(c, font.getFontFamily(), font.getStyle());
            FontCharacter character = (FontCharacter) this.composition.getFontsById().get(computeHash);
            if (character != null) {
                drawGlyphPaths(character, matrix, fontScale, documentData, canvas);
                // For example, width 60, fontScale 0.5, density 2 and scale 1 give an advance of
                // 60.
                float tx = ((float) character.getWidth()) * fontScale * Utils.getDensity() * scale;
                // Tracking 50 becomes 5, plus any animated letter spacing, and is then multiplied
                // by the matrix scale.
                float tracking = ((float) documentData.tracking) / 10.0f;
                KeyframeAnimation<Float, Float> keyframeAnimation = this.letterSpacingAnimation;
                if (keyframeAnimation != null) {
                    tracking += keyframeAnimation.getValue().floatValue();
                }
                // Translations accumulate on the canvas; draw's save and restore undo them once
                // the whole string is done.
                canvas.translate(tx + (tracking * scale), 0.0f);
            }
        }
    }

    public final void drawTextWithTypeface(DocumentData documentData, FontInfo font, Matrix matrix, Canvas canvas) {
        float scale = Utils.getScale(matrix);
        Typeface typeface = this.lottieDrawable.getTypeface(font.getFontFamily(), font.getStyle());
        // Without a Typeface for this family and style, nothing is drawn.
        if (typeface != null) {
            String text = documentData.text;
            this.lottieDrawable.ensureTypefaceLoaded();
            this.fillPaint.setTypeface(typeface);
            // Size 12 at density 3 gives a text size of 36.
            this.fillPaint.setTextSize((float) (((double) documentData.size) * Utils.getDensity()));
            // The stroke paint copies the fill paint's typeface and size so the outline lines up
            // with the fill.
            this.strokePaint.setTypeface(this.fillPaint.getTypeface());
            this.strokePaint.setTextSize(this.fillPaint.getTextSize());
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                drawCharacter(c, documentData, canvas);
                this.singleCharHolder[0] = c;
                float tx = this.fillPaint.measureText(this.singleCharHolder, 0, 1);
                float tracking = ((float) documentData.tracking) / 10.0f;
                KeyframeAnimation<Float, Float> keyframeAnimation = this.letterSpacingAnimation;
                if (keyframeAnimation != null) {
                    tracking += keyframeAnimation.getValue().floatValue();
                }
                // The advance from measureText is used unscaled, while tracking is multiplied by
                // scale.
                canvas.translate(tx + (tracking * scale), 0.0f);
            }
        }
    }

    public final List<ContentGroup> getGlyphPaths(FontCharacter character) {
        // A cache hit returns the same list instance each time.
        if (this.glyphCache.containsKey(character)) {
            return (List) this.glyphCache.get(character);
        }
        int i;
        List<ShapeGroup> shapes = character.getShapes();
        int size = shapes.size();
        List<ContentGroup> list = new ArrayList(size);
        for (i = 0; i < size; i++) {
            // Each ShapeGroup becomes a ContentGroup owned by this layer, in the character's shape
            // order.
            list.add(new ContentGroup(this.lottieDrawable, this, (ShapeGroup) shapes.get(i)));
        }
        this.glyphCache.put(character, list);
        return list;
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable KeyframeValueProvider<T> callback) {
        super.addValueCallback(property, callback);
        // Properties are compared by reference; the callback reaches a property animation only if
        // that animation exists, otherwise only the base class receives it.
        if (property == ConstantsHolder.INT_ONE && this.fillColorAnimation != null) {
            this.fillColorAnimation.setValueCallback((KeyframeValueProvider<Integer>) callback);
        } else if (property == ConstantsHolder.INT_TWO && this.strokeColorAnimation != null) {
            this.strokeColorAnimation.setValueCallback((KeyframeValueProvider<Integer>) callback);
        } else if (property == ConstantsHolder.FLOAT_TWO && this.strokeWidthAnimation != null) {
            this.strokeWidthAnimation.setValueCallback((KeyframeValueProvider<Float>) callback);
        } else if (property == ConstantsHolder.FLOAT_THREE && this.letterSpacingAnimation != null) {
            this.letterSpacingAnimation.setValueCallback((KeyframeValueProvider<Float>) callback);
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        canvas.save();
        // In glyph mode, parentMatrix is applied to each path instead; in typeface mode it goes on
        // the canvas so Paint's text is transformed.
        if (!this.lottieDrawable.useTextGlyphs()) {
            canvas.setMatrix(parentMatrix);
        }
        DocumentData documentData = (DocumentData) this.textAnimation.getValue();
        FontInfo font = (FontInfo) this.composition.getCharacters().get(documentData.fontName);
        // With no font for the document's fontName, nothing is drawn and the earlier save is still
        // balanced.
        if (font == null) {
            canvas.restore();
            return;
        }
        if (this.fillColorAnimation != null) {
            this.fillPaint.setColor(((Integer) this.fillColorAnimation.getValue()).intValue());
        } else {
            this.fillPaint.setColor(documentData.fillColor);
        }
        if (this.strokeColorAnimation != null) {
            this.strokePaint.setColor(((Integer) this.strokeColorAnimation.getValue()).intValue());
        } else {
            this.strokePaint.setColor(documentData.strokeColor);
        }
        // Opacity is a percentage; scale it to the 0-255 paint alpha range
        int alpha = ((Integer) this.transform.getOpacity().getValue()).intValue() * 255 / 100;
        // Opacity 50 gives 50*255/100 = 127 after integer truncation; setAlpha overrides the alpha
        // of the colors set above.
        this.fillPaint.setAlpha(alpha);
        this.strokePaint.setAlpha(alpha);
        if (this.strokeWidthAnimation != null) {
            // An animated width is used as is, while the static width is scaled: strokeWidth 2,
            // density 3 and scale 0.5 give 3.
            this.strokePaint.setStrokeWidth(((Float) this.strokeWidthAnimation.getValue()).floatValue());
        } else {
            this.strokePaint.setStrokeWidth((float) (((double) documentData.strokeWidth) * Utils.getDensity() * ((double) Utils.getScale(parentMatrix))));
        }
        if (this.lottieDrawable.useTextGlyphs()) {
            drawTextWithGlyphs(documentData, parentMatrix, font, canvas);
        } else {
            drawTextWithTypeface(documentData, font, parentMatrix, canvas);
        }
        // Undoes the per-character translations and any setMatrix call.
        canvas.restore();
    }
}
