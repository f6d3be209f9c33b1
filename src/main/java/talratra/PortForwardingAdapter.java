package talratra;

import com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem;

/**
 * The port-forwarding rules list's adapter. Only its row item is here yet: the vault checks read the rule that each
 * checked row holds; the list itself waits with PortForwardingFragment.
 */
public class PortForwardingAdapter {

    /** One row of the rules list: the rule as the list shows it. */
    public static class Item {
        public final PFRuleViewItem item;

        public Item(PFRuleViewItem item) {
            this.item = item;
        }
    }
}
