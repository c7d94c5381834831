// Stands in for Google Mobile Ads' LoadAdError (shrunken v2.j_2): the code and message of a failed load.
package v2;

public final class j_2 {
    public final int code;
    public final String message;

    public j_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + "}";
    }
}
