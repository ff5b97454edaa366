/*
 * Stand-in for the MyPM web service at http://hosting.example/MyPM/, which can't be had here.
 * It keeps players and recipes in memory and answers the app's plain GET requests in the text the
 * app reads: "OK" as the first line once stored, lists a line each and then an empty line.
 * Alone: java stubs/hosting/ServicioWeb.java [port] (8080 by default); the app reaches it through
 * the JVM settings http.proxyHost=localhost and http.proxyPort=<port>, its URLs unchanged.
 */
package hosting;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ServicioWeb {

	private static final String[] CAMPOS_RECETA = {"nombrereceta", "nombre", "ingredientes",
			"primeraexp", "tiempoprimera", "segundaexp", "tiemposegunda", "terceraexp",
			"tiempohorno", "temperatura"};

	private final HttpServer servidor;
	/** Players by name, each the parameters it last sent. */
	private final Map<String, Map<String, String>> jugadores = new LinkedHashMap<>();
	private final List<Map<String, String>> recetas = new ArrayList<>();

	public ServicioWeb(int puerto) throws IOException {
		servidor = HttpServer.create(new InetSocketAddress("localhost", puerto), 0);
		servidor.createContext("/MyPM/", this::atender);
		servidor.start();
	}

	public int puerto() {
		return servidor.getAddress().getPort();
	}

	public void parar() {
		servidor.stop(0);
	}

	private void atender(HttpExchange intercambio) throws IOException {
		Map<String, String> p = parametros(intercambio.getRequestURI().getRawQuery());
		String respuesta;
		switch (intercambio.getRequestURI().getPath()) {
			case "/MyPM/nueva.php":
				jugadores.put(p.get("nombre"), p);
				respuesta = "OK";
				break;
			case "/MyPM/actualiza.php":
				respuesta = jugadores.replace(p.get("nombre"), p) != null ? "OK" : "Unknown player";
				break;
			case "/MyPM/lista.php":
				respuesta = lista(jugadores.values().stream()
						.sorted(Comparator.comparingInt(j -> -Integer.parseInt(j.get("puntos"))))
						.map(j -> j.get("puntos") + " " + j.get("nombre") + " (" + j.get("ciudad") + ")"), p);
				break;
			case "/MyPM/nuevar.php":
				recetas.add(p);
				respuesta = "OK";
				break;
			case "/MyPM/listar.php":
				respuesta = lista(recetas.stream()
						.filter(r -> r.get("tipo").equals(p.get("tipo")) && r.get("idioma").equals(p.get("idioma")))
						.map(r -> String.format("%s (%s): %s; %s, %s min; %s, %s min; %s; oven %s min at %s C",
								Arrays.stream(CAMPOS_RECETA).map(r::get).toArray())), p);
				break;
			default:
				intercambio.sendResponseHeaders(404, -1);
				intercambio.close();
				return;
		}
		byte[] cuerpo = (respuesta + "\n").getBytes(StandardCharsets.UTF_8);
		intercambio.sendResponseHeaders(200, cuerpo.length);
		try (OutputStream salida = intercambio.getResponseBody()) {
			salida.write(cuerpo);
		}
	}

	/** At most "max" lines, then the empty line that ends a list. */
	private static String lista(Stream<String> lineas, Map<String, String> p) {
		return lineas.limit(Integer.parseInt(p.get("max"))).map(l -> l + "\n").collect(Collectors.joining());
	}

	private static Map<String, String> parametros(String consulta) {
		Map<String, String> p = new HashMap<>();
		for (String par : consulta.split("&")) {
			String[] clave = par.split("=", 2);
			p.put(clave[0], URLDecoder.decode(clave.length > 1 ? clave[1] : "", StandardCharsets.UTF_8));
		}
		return p;
	}

	public static void main(String[] args) throws IOException {
		ServicioWeb servicio = new ServicioWeb(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("MyPM web service stand-in on http://localhost:" + servicio.puerto() + "/MyPM/");
	}
}
