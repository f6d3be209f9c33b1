package palette

import androidx.compose.ui.graphics.Color

// Colors of the welcome intro and sign-up screens (light palette of app.ui.colors.BrandColors).

val TextPrimary = Color(0xFF1A1D24)
val TextSecondary = Color(0xFF5B6270)
val IconTint = Color(0xFF6B7383)
val WelcomeTextColor = Color(0xFF1A1D24)
val WelcomeIconColor = Color(0xFF2F6FEB)
val introGradientStartColor = Color(0xFFDCE7FD)
val introGradientEndColor = Color(0xFFFFFFFF)
val introGridColor = Color(0xFFCDD1D8)
