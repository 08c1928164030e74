/*
 * Forwards the WrapperDelegate interface to another delegate but supplies its own options and its
 * own request holder. Binding, state, pause, enable, source, release and bulk add or remove calls
 * pass straight through. Apart from what the constructor sets up, this wrapper keeps no state.
 */
package unnamed;

import java.util.Collection;

public class DelegatingWrapper implements WrapperDelegate {
    public final WrapperDelegate delegate;
    public final WrapperOptions options;
    public final RequestHolderImpl holder;

    public DelegatingWrapper(WrapperDelegate owner, WrapperOptions options) {
        this.delegate = owner;
        this.options = options;
        // Takes the source from the options, not from the owner, and clears that source's owner
        // before the holder is built.
        Source source = options.getSource();
        RequestHolder requestHolder = owner.getRequestHolder();
        source.setOwner(null);
        // The new holder wraps the owner's holder, so getRequestHolder returns this object and not
        // the delegate's own holder.
        this.holder = new RequestHolderImpl(requestHolder, null);
    }

    @Override
    public void attach(Binding binding) {
        this.delegate.attach(binding);
    }

    @Override
    public void bind(Binding binding) {
        this.delegate.bind(binding);
    }

    @Override
    public void detach(Binding binding) {
        this.delegate.detach(binding);
    }

    @Override
    public BaseOptions getOptions() {
        return this.options;
    }

    @Override
    public RequestHolder getRequestHolder() {
        return this.holder;
    }

    /**
     * Returns the same options object as getOptions, typed as ItemSource.
     */
    @Override
    public ItemSource getConfig() {
        return this.options;
    }

    @Override
    public Source getSource() {
        // Comes from the delegate, so it can differ from the source held in options.
        return this.delegate.getSource();
    }

    @Override
    public WrapperState getState() {
        return this.delegate.getState();
    }

    @Override
    public boolean isActive() {
        return this.delegate.isActive();
    }

    @Override
    public boolean isPaused() {
        return this.delegate.isPaused();
    }

    @Override
    public boolean isReady() {
        return this.delegate.isReady();
    }

    @Override
    public void setEnabled(boolean z) {
        this.delegate.setEnabled(z);
    }

    @Override
    public void setPaused(boolean z) {
        this.delegate.setPaused(z);
    }

    @Override
    public void setSource(Source sourceItem) {
        this.delegate.setSource(sourceItem);
    }

    @Override
    public void unbind(Binding binding) {
        this.delegate.unbind(binding);
    }

    @Override
    public Released release() {
        return this.delegate.release();
    }

    @Override
    public void addAll(Collection collection) {
        this.delegate.addAll(collection);
    }

    @Override
    public void removeAll(Collection collection) {
        this.delegate.removeAll(collection);
    }
}
