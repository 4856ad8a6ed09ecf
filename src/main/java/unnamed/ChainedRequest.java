/*
 * Request formatter that also keeps a set of child formatters. Children are added fluently through
 * addChild and are dropped from the set when the base class reports a child's removal.
 */
package unnamed;

public class ChainedRequest extends FormatterBase {
    public final RequestSet children = new RequestSet();

    public ChainedRequest(SocketProvider sockFactory, String ta, RequestListener listener) {
        super(sockFactory, ta, listener);
    }

    @Override
    public void onRemoveChild(RequestNode child) {
        super.onRemoveChild(child);
        children.remove(child);
    }

    public ChainedRequest addChild(FormatterBase child) {
        children.add(child);
        return this;
    }
}
