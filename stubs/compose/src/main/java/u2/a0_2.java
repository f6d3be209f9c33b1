// Stand-in: Compose's FontWeight (androidx.compose.ui.text.font.FontWeight) under the shortened name that the app's
// compiled Java uses; b is its Companion, whose letters are its weights (alphabetical order of the real names).
package u2;

import androidx.compose.ui.text.font.FontWeight;

public class a0_2 extends FontWeight {
    public a0_2(int weight) {
        super(weight);
    }

    public interface a_2 {
        default FontWeight a() { return new a0_2(900); }
        default FontWeight b() { return new a0_2(700); }
        default FontWeight c() { return new a0_2(800); }
        default FontWeight d() { return new a0_2(200); }
        default FontWeight e() { return new a0_2(300); }
        default FontWeight f() { return new a0_2(500); }
        default FontWeight g() { return new a0_2(400); }
        default FontWeight h() { return new a0_2(600); }
        default FontWeight i() { return new a0_2(100); }
    }

    public static final FontWeight.Companion b = FontWeight.Companion;
}
