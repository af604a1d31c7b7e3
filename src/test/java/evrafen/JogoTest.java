/*
 * Drives real games through the window. abrir starts Main2 and finds the GUI and its Controlador,
 * and helpers click, poll and read screen pixels while the game keeps playing. Registro takes the
 * controller's listener slot, checks every reported play against snapshots of the hands and table,
 * forwards the event to the GUI and plays for player 1. This lets a game reach its end without
 * input, and the @After hook installs one to leave each opened game to finish.
 */
package evrafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;

/**
 * Jogos abertos por Main2, como o usuário os abre. A distribuição é aleatória e as jogadas vêm a
 * cada segundo, então cada teste lê o estado que encontra.
 */
public class JogoTest {

	/**
	 * Set by abrir, which every test calls first; terminar reads them after the test.
	 */
	private GUI gui;
	private Controlador controlador;

	@Test
	public void mainAbreOJogoComOCarrocaoDeSeis() throws Exception {
		abrir();
		assertEquals(Controlador.COMPLICADO, controlador.getNivel());
		assertEquals("[[6|6]]", controlador.getPecas().toString());
		assertEquals(6, controlador.getLadoEsquerdo());
		assertEquals(6, controlador.getLadoDireito());
		int abriu = 0;
		for (int n = 1; n <= 4; n++) {
			if (controlador.getJogador(n).getPecas().size() == 6) {
				abriu = n;
			} else {
				assertEquals(7, controlador.getJogador(n).getPecas().size());
			}
		}
		assertVinteEOitoPecas(controlador);
		// The turn goes to the player after the opener: opener 4 gives 4 % 4 + 1 = 1, and opener 2
		// gives 3.
		assertEquals(abriu % 4 + 1, controlador.getVez());
	}

	@Test
	public void jogador1EscolheEJogaUmaPecaQueCabe() throws Exception {
		abrir();
		int cabe = -1;
		// Passes until a turn of player 1 has a piece that fits the right end. cabe keeps the last
		// such index.
		while (cabe < 0) {
			esperarVezDoJogador1();
			for (int i = 0; i < controlador.getJogador(1).getPecas().size(); i++) {
				if (gui.jogadaValida(i, "direito")) {
					cabe = i;
				}
			}
			if (cabe < 0) {
				controlador.pula();
				esperar(() -> controlador.getVez() != 1);
			}
		}
		// A peça que cabe na ponta direita vai para o fim da mão, o caso em que a mão encolhe sob o
		// índice escolhido.
		List<Peca> pecas = controlador.getJogador(1).getPecas();
		// The later comparisons of mao with the controller's hand rely on getPecas returning the
		// list the player holds.
		pecas.add(pecas.remove(cabe));
		List<Peca> mao = new ArrayList<Peca>(pecas);
		cabe = mao.size() - 1;
		int naoCabe = -1;
		for (int i = 0; i < cabe; i++) {
			// Keeps the last earlier piece that fits neither end, or stays -1 when every piece
			// fits somewhere.
			if (!gui.jogadaValida(i, "esquerdo") && !gui.jogadaValida(i, "direito")) {
				naoCabe = i;
			}
		}
		List<Peca> mesa = new ArrayList<Peca>(controlador.getPecas());

		// Uma peça que não cabe, ou uma escolha além da mão, não sai com clique em ponto algum.
		if (naoCabe >= 0) {
			// Hand slot i is clicked at x = 80 + 40 * i on row 690, so slot 2 is at x 160.
			clicar(80 + 40 * naoCabe, 690);
			clicarNaMesaToda();
		}
		// With seven pieces, 60 + 40 * 7 already reaches the cap of 340. The assert checks that an
		// index equal to the hand size is rejected.
		clicar(Math.min(60 + 40 * mao.size(), 340), 690);
		assertFalse(gui.indiceValido(mao.size()));
		clicarNaMesaToda();
		Thread.sleep(300);
		assertEquals(mao, controlador.getJogador(1).getPecas());
		assertEquals(mesa, controlador.getPecas());
		assertEquals(1, controlador.getVez());

		// O clique na mão emoldura a peça escolhida; o clique na ponta direita a joga ali.
		assertEquals(Color.WHITE, cor(80 + 40 * cabe, 730));
		clicar(80 + 40 * cabe, 690);
		assertNotEquals(Color.WHITE, cor(80 + 40 * cabe, 730));
		int ponta = controlador.getLadoDireito();
		Peca peca = mao.get(cabe);
		// xDireita and yDireita mark where the GUI drew the right end, and the click lands 20
		// pixels inside it.
		clicar(campo("xDireita") + 20, campo("yDireita") + 20);
		esperar(() -> controlador.getVez() == 2);
		mesa = controlador.getPecas();
		assertEquals(mao.subList(0, cabe), controlador.getJogador(1).getPecas());
		assertSame(peca, mesa.get(mesa.size() - 1));
		// The piece is laid with its first value on the old end: an end of 4 and a played [3|4]
		// give [4|3] and a new end of 3.
		assertEquals(ponta, peca.getValor1());
		assertEquals(peca.getValor2(), controlador.getLadoDireito());
	}

	@Test
	public void passarSoNaVezDoJogador1() throws Exception {
		abrir();
		esperarVezDoJogador1();
		List<Peca> mao = new ArrayList<Peca>(controlador.getJogador(1).getPecas());
		List<Peca> mesa = new ArrayList<Peca>(controlador.getPecas());
		// The click at (400, 690), right of the hand slots, passes: the turn moves on while the
		// hand and table stay unchanged.
		clicar(400, 690);
		esperar(() -> controlador.getVez() == 2);
		assertEquals(mao, controlador.getJogador(1).getPecas());
		assertEquals(mesa, controlador.getPecas());

		// Na vez de Player2 o clique é ignorado: na volta o jogo espera o jogador 1 de novo.
		clicar(400, 690);
		esperarVezDoJogador1();
		assertEquals(1, controlador.getVez());
	}

	@Test
	public void jogoInteiroNoNivelComplicado() throws Exception {
		jogoInteiro("2");
	}

	@Test
	public void jogoInteiroNoNivelFacil() throws Exception {
		jogoInteiro("1");
	}

	@Test
	public void desempateDaAoMenorTotalEEmEmpateAoPrimeiro() throws Exception {
		abrir();
		esperarVezDoJogador1();
		List<List<Peca>> maos = new ArrayList<List<Peca>>();
		// Hand totals are 11, 3, 3 and 8. Players 2 and 3 tie at the lowest, so player 2, the
		// first of them, must win.
		int[][] novas = { { 5, 6 }, { 0, 3 }, { 1, 2 }, { 4, 4 } };
		for (int n = 1; n <= 4; n++) {
			// Keeps the lists themselves so that the final loop puts the same lists back for the
			// game that goes on.
			maos.add(controlador.getJogador(n).getPecas());
			List<Peca> mao = new ArrayList<Peca>();
			mao.add(new Peca(novas[n - 1][0], novas[n - 1][1]));
			controlador.getJogador(n).setPecas(mao);
		}
		Registro registro = new Registro(gui);
		// The assert right after the call relies on desempate reporting to this listener before it
		// returns.
		controlador.listener = registro;
		controlador.desempate();
		assertSame(controlador.getJogador(2), registro.vencedor);
		for (int n = 1; n <= 4; n++) {
			controlador.getJogador(n).setPecas(maos.get(n - 1));
		}
	}

	@Test
	public void moverAJanelaRedesenhaAMesa() throws Exception {
		abrir();
		esperarVezDoJogador1();
		// The top-left pixel of the board image is expected at content point (30, 150) once the
		// window has been repainted.
		Color tabuleiro = new Color(ImageIO.read(new File("imagens/tabuleiro.png")).getRGB(0, 0));
		// Arrasta a janela pelo título meio para fora e de volta, como o usuário.
		Point titulo = gui.getLocationOnScreen();
		Robot robo = new Robot();
		robo.setAutoDelay(30);
		// Grabs the title bar 400 pixels in and drags it 300 left. The same title spot then sits
		// at x + 100, which is where the drag back starts.
		arrastar(robo, titulo.x + 400, titulo.y + 10, -300);
		arrastar(robo, titulo.x + 100, titulo.y + 10, 300);
		assertEquals(tabuleiro, cor(30, 150));
	}

	@Test
	public void timerDragDesenhaAMaoSemAPecaArrastada() throws Exception {
		abrir();
		BufferedImage imagem = new BufferedImage(1024, 768, BufferedImage.TYPE_INT_RGB);
		// A fresh TYPE_INT_RGB image starts black wherever nothing is painted.
		new TimerDrag(gui, 1).printMinhasPecas(imagem.getGraphics(), gui, controlador, 1);
		String face = controlador.getJogador(1).getPecas().get(0).getImage90();
		int cor = ImageIO.read(new File(face)).getRGB(20, 40);
		// Slots are 40 pixels apart. The slot at 260 must stay black where the dragged piece is
		// left out, while its neighbours show the face colour.
		assertEquals(cor, imagem.getRGB(220, 540));
		assertEquals(Color.BLACK.getRGB(), imagem.getRGB(260, 540));
		assertEquals(cor, imagem.getRGB(300, 540));

		// Interrompida quando o arrasto acaba, a thread termina.
		TimerDrag timer = new TimerDrag(gui, 1);
		timer.start();
		Thread.sleep(300);
		// Gives the interrupted thread two seconds to stop; if it is still alive after the join,
		// the test fails.
		timer.interrupt();
		timer.join(2000);
		assertFalse(timer.isAlive());
	}

	/** Deixa o jogo aberto terminar sozinho, com o jogador 1 jogando a primeira peça que cabe. */
	@After
	public void terminar() {
		registrar();
	}

	/** Põe um Registro no lugar da GUI e, se o jogo já espera o jogador 1, joga por ele. */
	private Registro registrar() {
		Registro registro = new Registro(gui);
		controlador.listener = registro;
		// When the game already waits for player 1, no further jogou call will arrive to trigger
		// the automatic play, so the play is made here.
		if (controlador.getVez() == 1) {
			registro.jogaPeloJogador1();
		}
		return registro;
	}

	private void jogoInteiro(String nivel) throws Exception {
		abrir(nivel);
		assertEquals(Integer.parseInt(nivel), controlador.getNivel());
		Registro registro = registrar();
		// acabou is set on a winning play or a tie-break; without either, esperar fails after 150
		// seconds.
		esperar(() -> registro.acabou);
		// Failed checks are caught inside the listener and rethrown only here, on the test thread,
		// so that they fail the test.
		if (registro.erro != null) {
			throw new AssertionError(registro.erro);
		}
		boolean maoVazia = false;
		for (int n = 1; n <= 4; n++) {
			maoVazia |= controlador.getJogador(n).getPecas().isEmpty();
		}
		// A game ends either with an empty hand or with both ends locked.
		assertTrue(maoVazia || controlador.trancouJogo(controlador.getLadoEsquerdo(), controlador.getLadoDireito()));
	}

	/** Abre o jogo por Main2 e espera a abertura com o [6|6] chegar à GUI. */
	private void abrir(String... args) throws Exception {
		// Frames that were open before the call are skipped. The new JFrame's desktop pane holds
		// the GUI as its first internal frame.
		List<Frame> antes = Arrays.asList(Frame.getFrames());
		Main2.main(args);
		for (Frame janela : Frame.getFrames()) {
			if (!antes.contains(janela)) {
				gui = (GUI) ((JDesktopPane) ((JFrame) janela).getContentPane()).getAllFrames()[0];
			}
		}
		esperar(() -> gui.getControlador() != null && gui.getControlador().getPecas().size() > 0);
		controlador = gui.getControlador();
		Thread.sleep(200);
	}

	/** Espera a vez do jogador 1 e que a jogada anterior já esteja desenhada. */
	private void esperarVezDoJogador1() throws InterruptedException {
		esperar(() -> controlador.getVez() == 1);
		// The poll can end before the previous play is painted, so the pause lets later clicks and
		// pixel reads see the finished board.
		Thread.sleep(1200);
	}

	/** Mesa e mãos somam as 28 peças, todas distintas: o nome da imagem põe o menor valor primeiro. */
	private static void assertVinteEOitoPecas(Controlador controlador) {
		List<String> nomes = new ArrayList<String>();
		for (Peca peca : controlador.getPecas()) {
			nomes.add(peca.getImage0());
		}
		for (int n = 1; n <= 4; n++) {
			for (Peca peca : controlador.getJogador(n).getPecas()) {
				nomes.add(peca.getImage0());
			}
		}
		// A double-six set has 28 pieces. Keeping 28 after the HashSet means no piece appears
		// twice, whichever way it lies.
		assertEquals(28, nomes.size());
		assertEquals(28, new HashSet<String>(nomes).size());
	}

	private static void esperar(BooleanSupplier condicao) throws InterruptedException {
		// Polls every 20 ms and fails with "tempo esgotado" once 150 seconds pass without the
		// condition holding.
		long limite = System.currentTimeMillis() + 150000;
		while (!condicao.getAsBoolean()) {
			assertTrue("tempo esgotado", System.currentTimeMillis() < limite);
			Thread.sleep(20);
		}
	}

	/** Onde a GUI desenhou a ponta da corrente. */
	private int campo(String nome) throws Exception {
		// A renamed field makes getDeclaredField throw NoSuchFieldException.
		Field campo = GUI.class.getDeclaredField(nome);
		campo.setAccessible(true);
		return campo.getInt(gui);
	}

	private void clicar(int x, int y) {
		// Calls mouseClicked directly on the calling thread with a one-click event, bypassing the
		// event queue.
		gui.mouseClicked(new MouseEvent(gui.getContentPane(), MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false));
	}

	/** Um clique a cada 20 pixels, menos que o lado de uma peça, acima da linha da mão. */
	private void clicarNaMesaToda() {
		// Covers x 0 to 1000 and y 0 to 640, which is 51 by 33 = 1683 clicks, none of them on the
		// hand row at 690.
		for (int x = 0; x < 1016; x += 20) {
			for (int y = 0; y < 650; y += 20) {
				clicar(x, y);
			}
		}
	}

	private static void arrastar(Robot robo, int x, int y, int distancia) {
		robo.mouseMove(x, y);
		robo.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		for (int passo = 1; passo <= 10; passo++) {
			// Ten even steps: a distance of -300 moves 30 pixels left each time.
			robo.mouseMove(x + distancia * passo / 10, y);
		}
		robo.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
	}

	/** A cor na tela do ponto (x, y) do conteúdo da GUI. */
	private Color cor(int x, int y) throws Exception {
		// Reads the real screen, so the window must be shown and uncovered; the pause lets pending
		// repaints finish.
		Thread.sleep(300);
		Point origem = gui.getContentPane().getLocationOnScreen();
		return new Robot().getPixelColor(origem.x + x, origem.y + y);
	}

	/**
	 * Ouve o jogo no lugar da GUI e repassa tudo a ela. Confere cada jogada e joga pelo jogador 1 a
	 * primeira peça que cabe, ou passa.
	 */
	private static class Registro extends GUIAdapter {
		private final GUI gui;
		private final Controlador controlador;
		/**
		 * maos, tamanhoDaMesa and the two ends hold copies of the state before the latest play,
		 * and guardar refreshes them after each check.
		 */
		private final List<List<Peca>> maos = new ArrayList<List<Peca>>();
		private int tamanhoDaMesa;
		private int ladoEsquerdo;
		private int ladoDireito;
		/**
		 * These are volatile because the test thread polls them while the game's calls write them.
		 */
		private volatile boolean acabou;
		private volatile Throwable erro;
		private volatile Jogador vencedor;

		Registro(GUI gui) {
			this.gui = gui;
			controlador = gui.getControlador();
			guardar();
		}

		private void guardar() {
			maos.clear();
			for (int n = 1; n <= 4; n++) {
				maos.add(new ArrayList<Peca>(controlador.getJogador(n).getPecas()));
			}
			tamanhoDaMesa = controlador.getPecas().size();
			ladoEsquerdo = controlador.getLadoEsquerdo();
			ladoDireito = controlador.getLadoDireito();
		}

		void jogaPeloJogador1() {
			// Takes the first index that fits, trying the left end before the right; if nothing
			// fits, it passes.
			for (int i = 0; i < controlador.getJogador(1).getPecas().size(); i++) {
				for (String lado : new String[] { "esquerdo", "direito" }) {
					if (gui.jogadaValida(i, lado)) {
						controlador.jogadaHumana(i, lado);
						return;
					}
				}
			}
			controlador.pula();
		}

		public void jogou(GUIEvent event, Peca pecaJogada, String nome, boolean ganhou) {
			try {
				conferir(pecaJogada, nome, ganhou);
			} catch (Throwable t) {
				// Only the first failure is kept, and the event still reaches the GUI so that the
				// game goes on.
				if (erro == null) {
					erro = t;
				}
			}
			gui.jogou(event, pecaJogada, nome, ganhou);
			acabou |= ganhou;
			// Plays again for player 1 when the turn comes back to it, unless the game was won or
			// is locked.
			if (controlador.getVez() == 1 && !ganhou
					&& !controlador.trancouJogo(controlador.getLadoEsquerdo(), controlador.getLadoDireito())) {
				jogaPeloJogador1();
			}
		}

		public void desempate(GUIEvent event, Jogador jogador) {
			vencedor = jogador;
			gui.desempate(event, jogador);
			acabou = true;
		}

		private void conferir(Peca pecaJogada, String nome, boolean ganhou) {
			int n = 1;
			while (!controlador.getJogador(n).getNome().equals(nome)) {
				n++;
			}
			List<Peca> mesa = controlador.getPecas();
			assertVinteEOitoPecas(controlador);
			for (int i = 1; i < mesa.size(); i++) {
				// Each piece's second value must equal the next piece's first value; the table
				// text is the failure message.
				assertEquals(mesa.toString(), mesa.get(i - 1).getValor2(), mesa.get(i).getValor1());
			}
			assertEquals(mesa.get(0).getValor1(), controlador.getLadoEsquerdo());
			assertEquals(mesa.get(mesa.size() - 1).getValor2(), controlador.getLadoDireito());

			// A primeira peça da mão que cabe na ponta esquerda, senão na direita.
			Peca primeira = null;
			// Scanning the whole hand against the left end first means a piece that fits only the
			// right end is picked only when nothing fits the left.
			for (int lado : new int[] { ladoEsquerdo, ladoDireito }) {
				for (Peca peca : maos.get(n - 1)) {
					if (primeira == null && peca.possuiNumero(lado)) {
						primeira = peca;
					}
				}
			}
			// An unchanged table means a pass. Players 2 to 4 may pass only when nothing in their
			// previous hand fitted, while player 1 may pass freely.
			if (mesa.size() == tamanhoDaMesa) {
				assertNull(nome + " não pôs peça", pecaJogada);
				if (n > 1) {
					assertNull(nome + " passou com peça que cabe", primeira);
				}
			} else {
				assertEquals(tamanhoDaMesa + 1, mesa.size());
				// The piece must sit at one end of the chain, must come from the previous hand and
				// must have left the current one.
				assertTrue(pecaJogada == mesa.get(0) || pecaJogada == mesa.get(mesa.size() - 1));
				assertTrue(maos.get(n - 1).contains(pecaJogada));
				assertFalse(controlador.getJogador(n).getPecas().contains(pecaJogada));
				// At FACIL, the computer must play exactly that first fitting piece.
				if (n > 1 && controlador.getNivel() == Controlador.FACIL) {
					assertSame(primeira, pecaJogada);
				}
			}
			// ganhou must be true exactly when the hand is empty.
			assertEquals(ganhou, controlador.getJogador(n).getPecas().isEmpty());
			guardar();
		}
	}
}
