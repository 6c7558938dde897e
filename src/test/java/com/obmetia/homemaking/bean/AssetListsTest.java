package com.obmetia.homemaking.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

/**
 * The city and nation lists the app reads from its assets parse into the beans that read them.
 */
public class AssetListsTest {

    private static <T> T read(String asset, Class<T> type) throws Exception {
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get("src/main/assets", asset)), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        }
    }

    @Test
    public void citiesParse() throws Exception {
        List<String> names = new ArrayList<>();
        for (CitysBean.ProvincesBean province : read("citys.json", CitysBean.class).getProvinces()) {
            for (CitysBean.ProvincesBean.Citys city : province.getCitys()) {
                names.add(city.getCitysName());
            }
        }
        assertTrue(names.containsAll(List.of("北京市", "上海市", "广州市", "深圳市", "杭州市", "成都市")));
        assertEquals(names.size(), new HashSet<>(names).size());
    }

    @Test
    public void the56NationsParse() throws Exception {
        List<NationBean.DataBean> nations = read("nations.json", NationBean.class).getData();
        assertEquals(56, nations.size());
        assertEquals("汉族", nations.get(0).getName());
    }
}
