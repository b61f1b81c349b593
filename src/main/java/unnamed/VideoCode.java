/*
 * Mutable holder of one video id, for which the list screen later looks up details.
 */
package unnamed;

public class VideoCode {
    String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
