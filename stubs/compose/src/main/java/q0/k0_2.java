// Stand-in: Material3 adaptive's PaneScaffoldDirective under the shortened name that the app's compiled Java uses, with
// its compiled constructor (panes side by side, the space between them, vertical panes and space, the panes' preferred
// width, the excluded bounds, a marker).
package q0;

import java.util.List;

public class k0_2 extends androidx.compose.material3.adaptive.layout.PaneScaffoldDirective {
    public k0_2(int maxHorizontalPartitions, float horizontalPartitionSpacerSize, int maxVerticalPartitions,
                float verticalPartitionSpacerSize, float defaultPanePreferredWidth, List excludedBounds, Object marker) {
        super(maxHorizontalPartitions, horizontalPartitionSpacerSize, maxVerticalPartitions, verticalPartitionSpacerSize,
                defaultPanePreferredWidth, excludedBounds);
    }
}
