/*
 * Holds seven tag lists, all of ChildTagBean, one for each profile attribute. Each getter returns
 * its list as stored, which is null when it was never set.
 */
package com.obmetia.homemaking.bean;

import java.util.List;

/**
 * The tag lists the nanny profile offers (nanny/uploadTag).
 */
public class UploadTagBean {

    public List<ChildTagBean> bloodtype;
    public List<ChildTagBean> zodiac;
    public List<ChildTagBean> constellation;
    public List<ChildTagBean> marriage;
    public List<ChildTagBean> education;
    public List<ChildTagBean> skill;
    /**
     * Uses ChildTagBean rather than CertificateBean, though both carry the same id and title.
     */
    public List<ChildTagBean> certificate;

    public List<ChildTagBean> getBloodtype() {
        return bloodtype;
    }

    public List<ChildTagBean> getCertificate() {
        return certificate;
    }

    public List<ChildTagBean> getConstellation() {
        return constellation;
    }

    public List<ChildTagBean> getEducation() {
        return education;
    }

    public List<ChildTagBean> getMarriage() {
        return marriage;
    }

    public List<ChildTagBean> getSkill() {
        return skill;
    }

    public List<ChildTagBean> getZodiac() {
        return zodiac;
    }
}
