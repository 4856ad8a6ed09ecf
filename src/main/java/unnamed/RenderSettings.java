/*
 * Holds optional rendering settings, each of which is null until it is set. The has methods test
 * for presence, and the with methods set a value and return the same object so calls can be
 * chained.
 */
package unnamed;

public class RenderSettings {
    public Renderer.RenderResult renderOptions = null;
    public StyleSpec style = null;
    public String text = null;
    public Geometry.Spacing margin = null;
    public String label = null;
    public Geometry.Spacing padding = null;
    
    public RenderSettings(){}
    
    /**
     * Makes a shallow copy, so both objects share the same style, spacing and render result
     * objects. A null argument leaves every field null.
     */
    public RenderSettings(RenderSettings copy){
        if (copy == null){
            return;
        }
        this.renderOptions = copy.renderOptions;
        this.style = copy.style;
        this.text = copy.text;
        this.margin = copy.margin;
        this.label = copy.label;
        this.padding = copy.padding;
    }
    
    public boolean hasRenderedContent(){
        // A render result that is present but has length 0 counts as no content.
        return renderOptions != null && renderOptions.length() > 0;
    }
    
    public boolean hasStyle(){
        return style != null;
    }
    
    public boolean hasText(){
        return text != null;
    }
    
    public boolean hasLabel(){
        return label != null;
    }
    
    public boolean hasMargin(){
        return margin != null;
    }
    
    public boolean hasPadding(){
        return padding != null;
    }
    
    
    /**
     * Changes this instance in place and does not create a new one, so any copy made earlier is
     * unaffected.
     */
    public RenderSettings withPadding(float left, float top, float right, float bottom) {
        this.padding = new Geometry.Spacing(left, top, right, bottom);
        return this;
    }
    
    public RenderSettings withRenderOptions(String renderOptions) {
        // Builds a new Renderer on each call and stores the result of rendering the string,
        // replacing any previous result.
        this.renderOptions = new Renderer(Renderer.RenderOptionsType.RenderOptions).render(renderOptions);
        return this;
    }
}
