package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color

/** The card colour: the light background variant of the brand palette. */
private val CardColor = Color(0xFFF6F7F9)

/** The rounded card behind a box's content: it takes the box's size, so the content decides it. */
@Composable
fun BoxScope.CardBackground() {
    androidx.compose.foundation.layout.Box(
        modifier = Modifier
            .matchParentSize()
            .clip(RoundedCornerShape(12.dp))
            .background(CardColor)
    )
}
