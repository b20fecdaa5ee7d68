// Stand-in for UpdateAppUtils' UpdateConfig (not served by any registry here): the update options
// the app sets.
package model;

import lombok.Data;

@Data
public class UpdateConfig {
    private boolean checkWifi;
    private boolean force;
    private int notifyImgRes;
}
