// Stand-in: Material3's ExposedDropdownMenuDefaults under the shortened package that the app's compiled Java uses.
package o0;

public interface ExposedDropdownMenuDefaults {
    androidx.compose.material3.ExposedDropdownMenuDefaults INSTANCE = androidx.compose.material3.ExposedDropdownMenuDefaults.INSTANCE;
    int $stable = 0;
}
