// Stand-in for Google Mobile Ads' AdRequest under the name f4.f_2 (a_2 = its Builder).
package f4;

import ads.AdRequest;

public class f_2 extends AdRequest {
    public f_2(AdRequest.Builder builder) {
        super(builder);
    }

    public static class a_2 extends AdRequest.Builder {
    }
}
