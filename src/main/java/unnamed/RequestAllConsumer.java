/*
 * Singleton consumer that requests Long.MAX_VALUE items from each subscription it receives.
 */
package unnamed;

public enum RequestAllConsumer implements Consumer<Subscription> {

    INSTANCE;



    @Override

    public void accept(Subscription t) {

        t.request(Long.MAX_VALUE);

    }

}
