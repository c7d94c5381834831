// Stands in for the app's string decryptor (crypto.Crypto, called as Decryptor and TextCipher too).
// The shipped database holds these columns plain, so the text is handed back unchanged.
package crypto;

public final class Crypto {

    public String decrypt(String key, String text) {
        return text;
    }
}
