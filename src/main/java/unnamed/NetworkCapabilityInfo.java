package unnamed;

/** What a network's capabilities say: whether it is validated and whether it is a VPN. */
public final class NetworkCapabilityInfo {
    public final boolean validated;
    public final boolean vpn;

    public NetworkCapabilityInfo(boolean validated, boolean vpn) {
        this.validated = validated;
        this.vpn = vpn;
    }
}
