// Stand-in for Google Mobile Ads' LoadAdError under the name f4.j_2, the failure f4.d_2 hands on.
package f4;

import ads.LoadAdError;

public class j_2 extends LoadAdError {
    public j_2(int code, String message) {
        super(code, message);
    }
}
