// Stand-in: Compose's material Icons (androidx.compose.material.icons.Icons) under the shortened name that the app's
// compiled Java uses: a is Icons (a() its Default), a_3 Icons.AutoMirrored (a_4 its Filled), b_2 Icons.Filled.
package k0;

import androidx.compose.material.icons.Icons;

public interface a_2 extends IconsLetters {
    interface a_3 extends AutoMirroredLetters {
        interface a_4 {
            Icons.AutoMirrored.Filled a = Icons.AutoMirrored.Filled.INSTANCE;
        }

        Icons.AutoMirrored a = Icons.AutoMirrored.INSTANCE;
    }

    interface b_2 {
        Icons.Filled a = Icons.Filled.INSTANCE;
    }

    Icons a = Icons.INSTANCE;
}
