/*
 * Stands in for the app's two backend servers (the hosts of app.api.DriverApi and app.api.MainApi),
 * which cannot be reached here. One OkHttp MockWebServer on 127.0.0.1 answers, through one
 * Dispatcher, every path named by service.OrderService, service.DriverService, service.MainService
 * and api.ApiService. Each answer is computed from in-memory state that the requests change; every
 * URL it hands out (avatar, bank logos, the APK, uploaded files) points back at itself.
 */
package stub.backend;

import com.app.kcz.driver.entiy.AddressesItem;
import com.app.kcz.driver.entiy.BankCardItem;
import com.app.kcz.driver.entiy.BankItem;
import com.app.kcz.driver.entiy.DriverStatusVo;
import com.app.kcz.driver.entiy.DriverVo;
import com.app.kcz.driver.entiy.OrderVo;
import com.app.kcz.driver.entiy.RegionVo;
import com.app.kcz.driver.entiy.VehicleVo;
import com.app.kcz.driver.entiy.VersionEntiy;
import com.app.kcz.driver.entiy.WalletItem;
import com.google.gson.Gson;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Order statuses: "2" open (receivable in its region), "3" accepted, "4" in delivery, "5" finished.
 * Record tabs 1, 2, 3 list statuses "3", "4", "5". Paged answers carry total as a page count.
 * Failures are envelopes with code 500 (404 for an unknown path) and a message.
 */
public class FakeBackend {
    /** "http://127.0.0.1:" + 5-digit port + this path = 38 characters (SignInterceptor.trimBaseUrl). */
    public static final String BASE_PATH = "/stub/backend/1/";
    public static final int PAGE_SIZE = 10;
    /** Held so that its level sticks: MockWebServer logs every request at INFO. */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    private final Gson gson = new Gson();
    private MockWebServer server;
    private String baseUrl;

    private final DriverVo driver = new DriverVo();
    private BigDecimal balance = new BigDecimal("100.00");
    private final DriverStatusVo status = new DriverStatusVo();
    private final VersionEntiy version = new VersionEntiy();
    private final Map<String, RegionVo> regionsByAdcode = new HashMap<>();
    private final List<OrderVo> orders = new ArrayList<>();
    private final Map<String, String> orderRegion = new HashMap<>();
    private final List<BankItem> banks = new ArrayList<>();
    private final List<BankCardItem> cards = new ArrayList<>();
    private final List<VehicleVo> vehicles = new ArrayList<>();
    private final List<WalletItem> wallet = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private String lastLatitude;
    private String lastLongitude;

    private final Dispatcher dispatcher = new Dispatcher() {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            synchronized (FakeBackend.this) {
                return answer(request);
            }
        }
    };

    /** Starts on a free port in 10000-65535, seeds the state and returns the base URL. */
    public synchronized String start() throws IOException {
        SERVER_LOG.setLevel(Level.WARNING);
        Random random = new Random();
        for (int attempt = 1; server == null; attempt++) {
            MockWebServer candidate = new MockWebServer();
            candidate.setDispatcher(dispatcher);
            try {
                candidate.start(InetAddress.getByName("127.0.0.1"), 10000 + random.nextInt(55536));
                server = candidate;
            } catch (IOException e) {
                if (attempt == 20) throw e;
            }
        }
        baseUrl = "http://127.0.0.1:" + server.getPort() + BASE_PATH;
        if (baseUrl.length() != 38) {
            throw new IllegalStateException("base URL is not 38 characters: " + baseUrl);
        }
        seed();
        return baseUrl;
    }

    public synchronized String baseUrl() {
        return baseUrl;
    }

    public synchronized void shutdown() throws IOException {
        server.shutdown();
    }

    public synchronized String balance() {
        return balance.toPlainString();
    }

    public synchronized List<BankCardItem> bankCards() {
        return new ArrayList<>(cards);
    }

    public synchronized List<WalletItem> walletRecords() {
        return new ArrayList<>(wallet);
    }

    public synchronized List<OrderVo> ordersWithStatus(String orderStatus) {
        List<OrderVo> list = new ArrayList<>();
        for (OrderVo o : orders) if (orderStatus.equals(o.getOrderStatus())) list.add(o);
        return list;
    }

    public synchronized String lastLatitude() {
        return lastLatitude;
    }

    public synchronized String lastLongitude() {
        return lastLongitude;
    }

    public synchronized int vehicleStatus() {
        return status.getDriverVehicleStatus();
    }

    private void seed() throws IOException {
        files.put("avatar.png", png(0x3F88F5));
        files.put("bank-1.png", png(0xC7000B));
        files.put("bank-2.png", png(0x0066B3));
        files.put("driver-9.9.9.apk", new byte[64 * 1024]);
        driver.setId("1");
        driver.setName("张师傅");
        driver.setMobile("13800000000");
        driver.setAvatar(baseUrl + "files/avatar.png");
        driver.setBalance(balance());
        driver.setPlateNumber("浙A12345");
        version.setVersion("9.9.9");
        version.setDownloadUrl(baseUrl + "files/driver-9.9.9.apk");
        version.setContent("1. 修复已知问题\n2. 优化接单体验");
        regionsByAdcode.put("330106", region("1", "西湖区"));
        regionsByAdcode.put("310101", region("2", "黄浦区"));
        order("1001", "1", "260.00", "西溪物流园", "杭州市西湖区西溪路100号", "30.2741", "120.1023",
                "滨江仓库", "杭州市滨江区江南大道200号", "30.2084", "120.2120");
        order("1002", "1", "380.00", "文三路站点", "杭州市西湖区文三路300号", "30.2803", "120.1260",
                "萧山货运站", "杭州市萧山区机场路1号", "30.2295", "120.4344");
        order("1003", "1", "150.00", "古墩路仓库", "杭州市西湖区古墩路88号", "30.2920", "120.0986",
                "余杭配送中心", "杭州市余杭区文一西路9号", "30.2790", "120.0050");
        order("2001", "2", "420.00", "外滩货站", "上海市黄浦区中山东一路1号", "31.2400", "121.4900",
                "浦东仓库", "上海市浦东新区张江路5号", "31.2040", "121.5900");
        banks.add(bank("1", "中国工商银行"));
        banks.add(bank("2", "中国建设银行"));
        vehicles.add(vehicle("1", "4.2米", "4.2米厢式货车"));
        vehicles.add(vehicle("2", "6.8米", "6.8米厢式货车"));
        wallet.add(record("运费收入", "+260.00", "2024-07-20 18:00:00"));
        wallet.add(record("运费收入", "+150.00", "2024-07-19 17:30:00"));
        wallet.add(record("提现", "-300.00", "2024-07-18 10:00:00"));
    }

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        if (!path.startsWith(BASE_PATH)) return envelope(404, "未知接口: " + path, null);
        path = path.substring(BASE_PATH.length());
        byte[] body = request.getBody().readByteArray();
        String contentType = request.getHeader("Content-Type");
        if (path.startsWith("files/")) return file(path.substring(6));

        // Map arguments arrive as a JSON body; query parameters are read as well.
        Map<String, Object> p = new HashMap<>();
        if (contentType != null && contentType.contains("json") && body.length > 0) {
            p.putAll(gson.fromJson(new String(body, StandardCharsets.UTF_8), Map.class));
        }
        for (String name : url.queryParameterNames()) p.put(name, url.queryParameter(name));
        OrderVo order = find(orders, OrderVo::getId, str(p, "orderId"));

        switch (path) {
            case "driver/region/by-adcode": {
                RegionVo region = regionsByAdcode.get(str(p, "adcode"));
                return region == null ? fail("当前城市暂未开通服务") : ok(region);
            }
            case "driver/order/receivable": {
                List<OrderVo> open = new ArrayList<>();
                for (OrderVo o : orders) {
                    if ("2".equals(o.getOrderStatus()) && orderRegion.get(o.getId()).equals(str(p, "regionId"))) {
                        open.add(o);
                    }
                }
                return ok(page(open, num(p, "page"), PAGE_SIZE));
            }
            case "driver/order/accept":
                return move(order, "2", "3", "订单已被接走");
            case "driver/order/start":
                return move(order, "3", "4", "订单不是待配送状态");
            case "driver/order/finish":
                return move(order, "4", "5", "订单不在配送中");
            case "driver/order/cancel":
                // Cancelling hands the order back to the region's receivable list.
                if (order == null || !Arrays.asList("3", "4").contains(order.getOrderStatus())) {
                    return fail("订单不能取消");
                }
                order.setOrderStatus("2");
                return ok(null);
            case "driver/order/list": {
                int tab = num(p, "status");
                List<OrderVo> list = tab >= 1 && tab <= 3
                        ? ordersWithStatus(String.valueOf(tab + 2)) : new ArrayList<>();
                return ok(page(list, num(p, "page"), PAGE_SIZE));
            }
            case "driver/order/detail":
                return order == null ? fail("订单不存在") : ok(order);
            case "driver/info":
            case "driver/detail":
                return ok(driver);
            case "driver/wallet/records":
                return ok(page(wallet, num(p, "page"), num(p, "size") > 0 ? num(p, "size") : PAGE_SIZE));
            case "driver/wallet/withdraw": {
                BigDecimal amount;
                try {
                    amount = new BigDecimal(str(p, "amount"));
                } catch (RuntimeException e) {
                    return fail("请输入正确的金额");
                }
                if (find(cards, BankCardItem::getId, str(p, "bankCardId")) == null) {
                    return fail("银行卡不存在");
                }
                if (amount.signum() <= 0) return fail("请输入正确的金额");
                if (amount.compareTo(balance) > 0) return fail("余额不足");
                balance = balance.subtract(amount);
                driver.setBalance(balance());
                wallet.add(0, record("提现", "-" + amount.toPlainString(),
                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
                return envelope(200, "提现申请已提交", null);
            }
            case "driver/banks":
                return ok(banks);
            case "driver/bankcard/bind": {
                BankItem bank = find(banks, BankItem::getId, str(p, "bankId"));
                String cardNo = str(p, "cardNo");
                if (bank == null || cardNo == null || cardNo.length() < 4) {
                    return fail("银行卡信息不正确");
                }
                BankCardItem card = new BankCardItem();
                card.setId(String.valueOf(cards.size() + 1));
                card.setBankName(bank.getName());
                card.setBankLogoUrl(bank.getLogoUrl());
                card.setCardNoEnd4(cardNo.substring(cardNo.length() - 4));
                cards.add(card);
                return ok(null);
            }
            case "driver/bankcard/list":
                return ok(cards);
            case "driver/location":
                lastLatitude = str(p, "latitude");
                lastLongitude = str(p, "longitude");
                return ok(null);
            case "app/version":
                return ok(version);
            case "driver/status":
                return ok(status);
            case "vehicle/list":
                return ok(vehicles);
            case "driver/vehicle/submit":
                if (find(vehicles, VehicleVo::getId, str(p, "vehicleId")) == null) {
                    return fail("车型不存在");
                }
                status.setDriverVehicleStatus(1);
                return ok(null);
            case "file/upload": {
                // Keeps the single part's bytes: between its header block and the closing boundary.
                int at = contentType == null ? -1 : contentType.indexOf("boundary=");
                String text = new String(body, StandardCharsets.ISO_8859_1);
                int start = text.indexOf("\r\n\r\n") + 4;
                int end = at < 0 ? -1 : text.lastIndexOf("\r\n--" + contentType.substring(at + 9));
                if (start < 4 || end < start) return fail("上传失败");
                String name = "upload-" + files.size() + ".jpg";
                files.put(name, text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
                return ok(baseUrl + "files/" + name);
            }
            case "driver/logout":
            case "driver/lock":
                return ok(null);
            default:
                return envelope(404, "未知接口: " + path, null);
        }
    }

    private MockResponse move(OrderVo order, String from, String to, String error) {
        if (order == null || !from.equals(order.getOrderStatus())) return fail(error);
        order.setOrderStatus(to);
        return ok(null);
    }

    private MockResponse file(String name) {
        byte[] bytes = files.get(name);
        if (bytes == null) return new MockResponse().setResponseCode(404);
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
                : "application/vnd.android.package-archive";
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(bytes));
    }

    private MockResponse ok(Object data) {
        return envelope(200, "成功", data);
    }

    private MockResponse fail(String message) {
        return envelope(500, message, null);
    }

    private MockResponse envelope(int code, String message, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("message", message);
        body.put("data", data);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(body));
    }

    /** One page (1-based) of list; total is the number of pages. */
    private static Map<String, Object> page(List<?> list, int page, int size) {
        int from = Math.min(list.size(), (Math.max(page, 1) - 1) * size);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("total", (list.size() + size - 1) / size);
        result.put("list", new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
        return result;
    }

    private static <T> T find(List<T> list, Function<T, String> id, String key) {
        for (T item : list) if (id.apply(item).equals(key)) return item;
        return null;
    }

    /** A parameter as text; JSON numbers (parsed as doubles) lose a trailing ".0". */
    private static String str(Map<String, Object> p, String key) {
        Object v = p.get(key);
        if (v instanceof Double) return new BigDecimal(v.toString()).stripTrailingZeros().toPlainString();
        return v == null ? null : v.toString();
    }

    private static int num(Map<String, Object> p, String key) {
        try {
            return new BigDecimal(str(p, key)).intValue();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private void order(String id, String region, String freight, String fromName, String fromAddress,
                       String fromLat, String fromLng, String toName, String toAddress, String toLat, String toLng) {
        OrderVo o = new OrderVo();
        o.setId(id);
        o.setOrderNo("NO2024072000" + id);
        o.setOrderStatus("2");
        o.setFreight(freight);
        o.setCreateTime("2024-07-20 09:30:00");
        o.setAddresses(Arrays.asList(
                stop(id + "-1", 1, fromName, fromAddress, "139" + id + "0001", fromLat, fromLng),
                stop(id + "-2", 2, toName, toAddress, "139" + id + "0002", toLat, toLng)));
        orders.add(o);
        orderRegion.put(id, region);
    }

    private static AddressesItem stop(String id, int type, String name, String address, String mobile,
                                      String lat, String lng) {
        AddressesItem a = new AddressesItem();
        a.setId(id);
        a.setType(type);
        a.setEnd(type == 2);
        a.setName(name);
        a.setAddress(address);
        a.setContactName(type == 1 ? "李先生" : "王女士");
        a.setContactMobile(mobile);
        a.setLatitude(lat);
        a.setLongitude(lng);
        return a;
    }

    private static RegionVo region(String id, String name) {
        RegionVo r = new RegionVo();
        r.setId(id);
        r.setName(name);
        return r;
    }

    private BankItem bank(String id, String name) {
        BankItem b = new BankItem();
        b.setId(id);
        b.setName(name);
        b.setLogoUrl(baseUrl + "files/bank-" + id + ".png");
        return b;
    }

    private static VehicleVo vehicle(String id, String shortName, String name) {
        VehicleVo v = new VehicleVo();
        v.setId(id);
        v.setShortName(shortName);
        v.setName(name);
        return v;
    }

    private static WalletItem record(String title, String amount, String createTime) {
        WalletItem w = new WalletItem();
        w.setTitle(title);
        w.setAmount(amount);
        w.setCreateTime(createTime);
        return w;
    }

    private static byte[] png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
