/*
 * Gives the SMS platforms numeric ids 1 to 4 and display descriptions; getID supplies the key
 * passed to SmsDao.getPlatformConfigure.
 */
package com.dortavel.sms.common;

public enum PlatFormId {
    UCPASS(1L,"云之讯"),
    CCPREST(2L,"云通讯"),
    LEASECENTER(3L,"交易中心短信平台"),
    MXTONG(4L,"麦迅通");

    private long ID;
    private String DES;
    PlatFormId(long id,String des){
        this.ID=id;
        this.DES=des;
    }
    public long getID(){
        return this.ID;
    }
    public String getDES(){
        return this.DES;
    }
}
