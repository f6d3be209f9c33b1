// Stand-in: Compose's TextOverflow (androidx.compose.ui.text.style.TextOverflow) under a made-up package that the
// app's compiled Java uses.
package textstyle;

public interface TextOverflow extends b3.TextOverflow {
}
