/*
 * Gives a node CDATA markup: A reports the name "#cdata", E writes "<![CDATA[" followed by
 * whatever b0() returns, and F writes the closing "]]>".
 */
package unnamed;

import java.io.IOException;

/**
 * A Character Data node, to support CDATA sections.
 */
public class CDataNode extends tt3 {
    public CDataNode(String text) {
        super(text);
    }

    @Override
    public String A() {
        return "#cdata";
    }

    @Override
    public void E(Appendable accum, int depth, me0.a out) throws IOException {
        accum
            .append("<![CDATA[")
            .append(b0());
    }

    @Override
    public void F(Appendable accum, int depth, me0.a out) {
        // F declares no IOException, so a failed append is rethrown as jy3.
        try {
            accum.append("]]>");
        } catch (IOException e) {
            throw new jy3(e);
        }
    }

}
