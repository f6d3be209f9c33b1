/*
 * Checks that the account name store reads the full name from the plain key-value repository built
 * over a private SharedPreferences file.
 */
package app.account;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import app.di.InsensitiveKeyValueRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountNameStoreTest {

    @Test
    public void readsTheStoredFullNameAndAnEmptyOneWhenNoneIsStored() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("account", Context.MODE_PRIVATE);
        AccountNameStore store = new AccountNameStore(new InsensitiveKeyValueRepository(preferences));

        // Nothing is stored yet, so the store gives an empty string rather than null.
        assertEquals("", store.getAccountFullName());

        // commit writes synchronously, so the next read sees the name.
        preferences.edit().putString("KEY_ACCOUNT_FULL_NAME", "Ada Lovelace").commit();
        assertEquals("Ada Lovelace", store.getAccountFullName());
    }
}
