package mono.android;

/**
 * Stand-in for the Mono for Android runtime's IGCUserPeer, a host type that can't be had here:
 * the two methods that every generated wrapper implements.
 */
public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
