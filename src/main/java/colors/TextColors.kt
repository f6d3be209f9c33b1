package colors

import androidx.compose.ui.graphics.Color

// Colors of the welcome, sign-up and promo screens (light palette of app.ui.colors.BrandColors).

val TitleTextColor = Color(0xFF1A1D24)
val PrimaryTextColor = Color(0xFF1A1D24)
val SecondaryTextColor = Color(0xFF5B6270)
val BodyTextColor = Color(0xFF5B6270)
val LinkTextColor = Color(0xFF2F6FEB)
val AccentColor = Color(0xFF2F6FEB)
val ErrorIconColor = Color(0xFFD93025)
val textPrimary = PrimaryTextColor
val textSecondary = SecondaryTextColor
