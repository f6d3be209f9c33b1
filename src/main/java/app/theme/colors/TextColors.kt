package app.theme.colors

import androidx.compose.ui.graphics.Color

// Colors of the sign-in and e-mail check screens (light palette of app.ui.colors.BrandColors).

val PrimaryTextColor = Color(0xFF1A1D24)
val SecondaryTextColor = Color(0xFF5B6270)
val ErrorColor = Color(0xFFD93025)
val ErrorIconColor = Color(0xFFD93025)
