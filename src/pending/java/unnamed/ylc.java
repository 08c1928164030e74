/*
 * CancellationException that also carries an optional ConnectionRef in job, which is transient and
 * so dropped on serialization.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ylc extends CancellationException {
    public final transient ConnectionRef job;

    public ylc(String str) {
        this(str, null);
    }

    public ylc(String str, ConnectionRef connectionRef) {
        super(str);
        this.job = connectionRef;
    }
}
